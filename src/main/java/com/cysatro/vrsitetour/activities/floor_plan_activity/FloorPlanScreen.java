package com.cysatro.vrsitetour.activities.floor_plan_activity;

/**
 * A screen state of the floor-plan map (a mode or a capture screen), as ScreenVisitor visits it.
 */
public interface FloorPlanScreen {
}
