package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Stands in for the data transport library's internal job service: the job scheduler starts it to
 * upload the stored events. x is the static field the code reads (R8 kept the read that loads the
 * class).
 */
public abstract class JobInfoSchedulerService extends JobService {
    public static final int x = 0;
}
