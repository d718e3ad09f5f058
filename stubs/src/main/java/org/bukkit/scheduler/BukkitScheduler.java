// Stand-in for the Paper server and its API, not Paper itself: just the members the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the tick loop as ticks pass; asynchronous tasks run there too. */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private int lastId = 0;

    private BukkitTask schedule(Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(++lastId, task, delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period).getTaskId();
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(task, delay, period);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(task, 0, 0);
    }

    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.getTaskId() == taskId);
    }

    /** Host: one tick; a task runs once its delay has passed, then every period, or once when it has none. */
    public void tick() {
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (!tasks.contains(task) || --task.wait > 0)
                continue;
            if (task.period > 0)
                task.wait = task.period;
            else
                tasks.remove(task);
            task.task.run();
        }
    }
}
