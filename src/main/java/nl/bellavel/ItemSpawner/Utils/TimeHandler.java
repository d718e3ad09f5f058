/*
 * Singleton that drives the plugin's timed work through the Bukkit scheduler once start is called:
 * a per-second counter, a per-tick engine that ticks spawners and items then drains queued
 * runnables, and a periodic asynchronous save of all files. The runnable queue is the hand-off
 * point for work that must run on the main thread during the next engine tick. stop cancels the
 * tasks and performs one last save, so start must precede stop for the tasks to exist.
 */
package nl.bellavel.ItemSpawner.Utils;

import java.util.ArrayList;
import java.util.List;

import nl.bellavel.ItemSpawner.Data.FileHandler;
import nl.bellavel.ItemSpawner.ItemSpawner;
import nl.bellavel.ItemSpawner.Spawners.ItemManager;
import nl.bellavel.ItemSpawner.Spawners.SpawnerManager;

public final class TimeHandler {
    private TimeHandler() {
    }

    public static final long SEC = 20L;

    private static final TimeHandler instance = new TimeHandler();

    /**
     * Seconds counted since start, not wall-clock time; it only advances while the server ticks.
     */
    private long currSec = 0;

    private int secondTask, engineTask, fileSaveTask;
    private final List<Runnable> runnableQueue = new ArrayList<>();

    public static TimeHandler getInstance() {
        return instance;
    }

    public static long getCurrSec() {
        return getInstance().currSec;
    }

    public static long getCurrTick() {
        return ItemSpawner.get().getServer().getCurrentTick();
    }

    public void start() {
        // After a 60-tick delay, runs every 20 ticks, one second at the normal 20 ticks per
        // second.
        this.secondTask = ItemSpawner.get().getServer().getScheduler().scheduleSyncRepeatingTask(ItemSpawner.get(), this::secondRunnable, 60L, SEC);
        this.engineTask = ItemSpawner.get().getServer().getScheduler().scheduleSyncRepeatingTask(ItemSpawner.get(), this::engineRunnable, 60L, 1L);
        // Saves run off the main thread every 100 ticks, about five seconds, starting after 20
        // ticks.
        this.fileSaveTask = ItemSpawner.get().getServer().getScheduler().runTaskTimerAsynchronously(ItemSpawner.get(), this::fileSaveRunnable, SEC, 100L).getTaskId();
    }

    public void stop() {
        if (secondTask != 0)
            ItemSpawner.get().getServer().getScheduler().cancelTask(secondTask);
        if (engineTask != 0)
            ItemSpawner.get().getServer().getScheduler().cancelTask(engineTask);
        if (fileSaveTask != 0)
            ItemSpawner.get().getServer().getScheduler().cancelTask(fileSaveTask);
        // Zero marks a task as not scheduled, so a second stop call cancels nothing.
        this.secondTask = 0;
        this.engineTask = 0;
        this.fileSaveTask = 0;
        // Runs the save directly on the calling thread so data is written after the timers are
        // gone.
        fileSaveRunnable();
    }

    public void addRunnableQueue(Runnable runnable) {
        runnableQueue.add(runnable);
    }

    private void secondRunnable() {
        currSec++;
    }

    private void engineRunnable() {
        // Spawners are ticked before items on every tick.
        SpawnerManager.getInstance().tick();
        ItemManager.getInstance().tick();

        // Runs each queued runnable in insertion order and removes it, emptying the queue every
        // tick.
        runnableQueue.removeIf(runnable -> {
            runnable.run();
            return true;
        });
    }

    private void fileSaveRunnable() {
        FileHandler.get().saveAllFiles();
    }
}
