package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Stands in for the data transport library's internal job service: the job scheduler starts it to
 * upload the stored events. DEFAULT_VALUE is the static field the code reads (the read loads the
 * class).
 */
public abstract class JobInfoSchedulerService extends JobService {
    public static final int DEFAULT_VALUE = 0;
}
