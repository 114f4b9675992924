// Stand-in for Minecraft, written for this project: runs goals by priority; a goal runs only while no more urgent running goal holds one of its controls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        this.goals.add(new Entry(priority, goal));
        this.goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void tick() {
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (Entry entry : this.goals) {
            boolean blocked = entry.goal.getFlags().stream().anyMatch(taken::contains);
            // Unlike Minecraft, this ignores Goal.isInterruptable and lets an earlier-added goal
            // of equal priority stop a running one, where Minecraft preempts only for a strictly
            // lower priority number.
            if (entry.running && (blocked || !entry.goal.canContinueToUse())) {
                entry.running = false;
                entry.goal.stop();
            } else if (!entry.running && !blocked && entry.goal.canUse()) {
                entry.running = true;
                entry.goal.start();
            }
            if (entry.running) {
                taken.addAll(entry.goal.getFlags());
            }
        }
        for (Entry entry : this.goals) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
