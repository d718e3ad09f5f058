// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.scheduler;

public class BukkitTask {
    private final int taskId;
    final Runnable task;
    final long period;
    long wait;

    BukkitTask(int taskId, Runnable task, long delay, long period) {
        this.taskId = taskId;
        this.task = task;
        this.wait = Math.max(1, delay);
        this.period = period;
    }

    public int getTaskId() {
        return taskId;
    }
}
