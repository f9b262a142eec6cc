package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

/**
 * Stands in for the data transport library's internal job service: the job scheduler starts it to
 * upload the stored events.
 */
public abstract class JobInfoSchedulerService extends JobService {
}
