/*
 * Records which task, by inner id, is active for one activity type, and whether it blocks; the
 * two-argument constructor sets isBlocking to false.
 */
package app.task;

import app.calls.ActivityType;

/** The task in progress for one activity type (one row per type); table ActiveTaskInfo. */
public class ActiveTaskInfo {
    public ActivityType type;
    /**
     * Boxed, so that null can mean no task is active.
     */
    public Long taskInnerId;
    public boolean isBlocking;

    public ActiveTaskInfo(ActivityType type, Long taskInnerId, boolean isBlocking) {
        this.type = type;
        this.taskInnerId = taskInnerId;
        this.isBlocking = isBlocking;
    }

    public ActiveTaskInfo(ActivityType type, Long taskInnerId) {
        this(type, taskInnerId, false);
    }

    /** The inner id of the active task, or null when none is set. */
    public Long getId() { return taskInnerId; }
}
