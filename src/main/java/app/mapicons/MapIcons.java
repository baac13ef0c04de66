/*
 * Maps a stored color and icon name to a drawable resource id. Shared constants name a few icons,
 * allIcons builds the full lookup table, and iconsForColor builds the list for one color. A lookup
 * goes from resIdFor or resIdForStep to lookupResId. That method may force the color to "custom",
 * then scans allIcons in order and tests each entry with matchesName. Nothing is cached: every
 * call builds fresh MapIcon objects.
 */
package app.mapicons;

import com.cysatro.vrsitetour.R;
import com.cysatro.vrsitetour.activities.floor_plan_activity.FloorPlanMarker;

import java.util.ArrayList;

import app.image.dao.Marker;

public abstract class MapIcons {

    /**
     * These are shared, mutable instances with public setters. lookupResId reads the keys of the
     * HIGHLIGHTED_* constants, so changing one of those keys changes which keys are forced into
     * the custom group.
     */
    public static final MapIcon BLUE_FORWARD = new MapIcon()
            .setResId(R.drawable.blue_forward).setColor("blue").setKey("forward");
    public static final MapIcon CUSTOM_4 = new MapIcon()
            .setResId(R.drawable.custom_4).setColor("custom").setKey("custom_4");
    public static final MapIcon CUSTOM_0 = new MapIcon()
            .setResId(R.drawable.custom_0).setColor("custom").setKey("custom_0");
    public static final MapIcon CUSTOM_6 = new MapIcon()
            .setResId(R.drawable.custom_6).setColor("custom").setKey("custom_6");
    public static final MapIcon CUSTOM_9 = new MapIcon()
            .setResId(R.drawable.custom_9).setColor("custom").setKey("custom_9");

    /**
     * Because an alternate key is set, matchesName would ignore its key and accept only
     * "add_marker". resIdForStep reads that alternate key as the default icon name.
     */
    public static final MapIcon ADD_MARKER_ICON = new MapIcon()
            .setResId(R.drawable.add_marker).setColor("custom").setKey("custom_0")
            .setAltKey("add_marker");

    /**
     * lookupResId tests "add_empty_marker" as literal text rather than through this constant, so
     * renaming the key here alone leaves that test unchanged.
     */
    public static final MapIcon ADD_EMPTY_MARKER = new MapIcon()
            .setResId(R.drawable.add_empty_marker).setColor("custom").setKey("add_empty_marker");

    /**
     * lookupResId reads the six HIGHLIGHTED_* keys from these constants rather than repeating the
     * text.
     */
    public  static final MapIcon HIGHLIGHTED_EMPTY_MARKER = new MapIcon()
            .setResId(R.drawable.step_marker_empty).setColor("custom").setKey("highlighted_empty_marker");

    public static final MapIcon HIGHLIGHTED_MARKER = new MapIcon()
            .setResId(R.drawable.step_marker_filled).setColor("custom").setKey("highlighted_marker");

    public static final MapIcon HIGHLIGHTED_SELECTED_MARKER = new MapIcon()
            .setResId(R.drawable.step_marker_active).setColor("custom").setKey("highlighted_selected_marker");

    public static final MapIcon HIGHLIGHTED_UNSELECTED_MARKER = new MapIcon()
            .setResId(R.drawable.step_marker_disabled).setColor("custom").setKey("highlighted_unselected_marker");

    public static final MapIcon HIGHLIGHTED_EMPTY_UNSELECTED_MARKER = new MapIcon()
            .setResId(R.drawable.step_marker_empty_unselected).setColor("custom").setKey("highlighted_empty_unselected_marker");

    public static final  MapIcon HIGHLIGHTED_EMPTY_SELECTED_MARKER = new MapIcon()
            .setResId(R.drawable.step_marker_empty_selected).setColor("custom").setKey("highlighted_empty_selected_marker");

    /**
     * Builds a new list of 48 icons on every call, so changing the list or its entries leaves the
     * constants untouched. Each color and matching name appears once, and the custom add_marker
     * entry matches only "add_marker". The first-match scan in lookupResId therefore finds at most
     * one candidate, and entry order does not change results. The list is raw, so callers cast its
     * elements to MapIcon.
     */
    public static ArrayList allIcons() {
        ArrayList icons = new ArrayList<>();
        icons.add(new MapIcon().setResId(R.drawable.blue_back)
                .setColor("blue").setKey("back"));
        icons.add(new MapIcon().setResId(R.drawable.blue_down)
                .setColor("blue").setKey("down"));
        icons.add(new MapIcon().setResId(R.drawable.blue_up)
                .setColor("blue").setKey("up"));
        icons.add(new MapIcon().setResId(R.drawable.blue_right)
                .setColor("blue").setKey("right"));
        icons.add(new MapIcon().setResId(R.drawable.blue_forward_left)
                .setColor("blue").setKey("forward_left"));
        icons.add(new MapIcon().setResId(R.drawable.blue_forward_right)
                .setColor("blue").setKey("forward_right"));
        icons.add(new MapIcon().setResId(R.drawable.blue_forward)
                .setColor("blue").setKey("forward"));
        icons.add(new MapIcon().setResId(R.drawable.blue_left)
                .setColor("blue").setKey("left"));
        icons.add(new MapIcon().setResId(R.drawable.blue_back_left)
                .setColor("blue").setKey("back_left"));
        icons.add(new MapIcon().setResId(R.drawable.blue_back_right)
                .setColor("blue").setKey("back_right"));
        // Key "forward" is never matched here: the alternate key makes matchesName accept only
        // "add_marker", so a custom "forward" lookup returns 0.
        icons.add(new MapIcon().setResId(R.drawable.add_marker)
                .setColor("custom").setKey("forward").setAltKey("add_marker"));
        icons.add(new MapIcon().setResId(R.drawable.add_empty_marker).setColor("custom")
                .setKey("add_empty_marker"));
        // These keys must equal the HIGHLIGHTED_* constants' keys. lookupResId forces those names
        // into the custom group and then needs an exact match here, or it returns 0.
        icons.add(new MapIcon().setResId(R.drawable.step_marker_filled).setColor("custom")
                .setKey("highlighted_marker"));
        icons.add(new MapIcon().setResId(R.drawable.step_marker_empty).setColor("custom")
                .setKey("highlighted_empty_marker"));
        icons.add(new MapIcon().setResId(R.drawable.step_marker_active).setColor("custom")
                .setKey("highlighted_selected_marker"));
        icons.add(new MapIcon().setResId(R.drawable.step_marker_disabled).setColor("custom")
                .setKey("highlighted_unselected_marker"));
        icons.add(new MapIcon().setResId(R.drawable.step_marker_empty_unselected).setColor("custom")
                .setKey("highlighted_empty_unselected_marker"));
        icons.add(new MapIcon().setResId(R.drawable.step_marker_empty_selected).setColor("custom")
                .setKey("highlighted_empty_selected_marker"));
        // Green and red repeat blue's ten direction keys, so only the color separates them.
        icons.add(new MapIcon().setResId(R.drawable.green_back_left)
                .setColor("green").setKey("back_left"));
        icons.add(new MapIcon().setResId(R.drawable.green_back_right)
                .setColor("green").setKey("back_right"));
        icons.add(new MapIcon().setResId(R.drawable.green_back)
                .setColor("green").setKey("back"));
        icons.add(new MapIcon().setResId(R.drawable.green_down)
                .setColor("green").setKey("down"));
        icons.add(new MapIcon().setResId(R.drawable.green_forward_left)
                .setColor("green").setKey("forward_left"));
        icons.add(new MapIcon().setResId(R.drawable.green_forward_right)
                .setColor("green").setKey("forward_right"));
        icons.add(new MapIcon().setResId(R.drawable.green_forward)
                .setColor("green").setKey("forward"));
        icons.add(new MapIcon().setResId(R.drawable.green_left)
                .setColor("green").setKey("left"));
        icons.add(new MapIcon().setResId(R.drawable.green_right)
                .setColor("green").setKey("right"));
        icons.add(new MapIcon().setResId(R.drawable.green_up)
                .setColor("green").setKey("up"));
        icons.add(new MapIcon().setResId(R.drawable.red_back_left)
                .setColor("red").setKey("back_left"));
        icons.add(new MapIcon().setResId(R.drawable.red_back_right)
                .setColor("red").setKey("back_right"));
        icons.add(new MapIcon().setResId(R.drawable.red_back)
                .setColor("red").setKey("back"));
        icons.add(new MapIcon().setResId(R.drawable.red_down)
                .setColor("red").setKey("down"));
        icons.add(new MapIcon().setResId(R.drawable.red_forward_left)
                .setColor("red").setKey("forward_left"));
        icons.add(new MapIcon().setResId(R.drawable.red_forward_right)
                .setColor("red").setKey("forward_right"));
        icons.add(new MapIcon().setResId(R.drawable.red_forward)
                .setColor("red").setKey("forward"));
        icons.add(new MapIcon().setResId(R.drawable.red_left)
                .setColor("red").setKey("left"));
        icons.add(new MapIcon().setResId(R.drawable.red_right)
                .setColor("red").setKey("right"));
        icons.add(new MapIcon().setResId(R.drawable.red_up)
                .setColor("red").setKey("up"));
        // Any key containing "custom" is looked up among these entries, whatever color the caller
        // passed.
        icons.add(new MapIcon().setResId(R.drawable.custom_0)
                .setColor("custom").setKey("custom_0"));
        icons.add(new MapIcon().setResId(R.drawable.custom_9)
                .setColor("custom").setKey("custom_9"));
        icons.add(new MapIcon().setResId(R.drawable.custom_4)
                .setColor("custom").setKey("custom_4"));
        icons.add(new MapIcon().setResId(R.drawable.custom_6)
                .setColor("custom").setKey("custom_6"));
        icons.add(new MapIcon().setResId(R.drawable.custom_1)
                .setColor("custom").setKey("custom_1"));
        icons.add(new MapIcon().setResId(R.drawable.custom_2)
                .setColor("custom").setKey("custom_2"));
        icons.add(new MapIcon().setResId(R.drawable.custom_3)
                .setColor("custom").setKey("custom_3"));
        icons.add(new MapIcon().setResId(R.drawable.custom_5)
                .setColor("custom").setKey("custom_5"));
        icons.add(new MapIcon().setResId(R.drawable.custom_7)
                .setColor("custom").setKey("custom_7"));
        icons.add(new MapIcon().setResId(R.drawable.custom_8)
                .setColor("custom").setKey("custom_8"));
        return icons;
    }


    // An icon with an alternative key is matched by that key only.
    private static boolean matchesName(MapIcon icon, String key) {
        if (icon.getAltKey() != null) {
            if (icon.getAltKey().contentEquals(key)) return true;
            return false;
        }
        // Matching is exact and case-sensitive, unlike the substring test in lookupResId that
        // chooses the color.
        return icon.getKey().contentEquals(key);
    }

    /**
     * Uses the marker's label as the color and its item id as the key, so the result codes are
     * those of lookupResId.
     */
    public static int resIdFor(FloorPlanMarker marker) {
        return lookupResId(marker.getLabel(), marker.getItemId());
    }

    // Returns -1 without a color and 0 when no icon matches.
    public static int lookupResId(String color, String key) {
        // This check runs before the key is read, so a null color returns -1 even when the key is
        // null.
        if (color == null) return -1;

        // A key containing any of these names is looked up in the custom group whatever color was
        // given, because in the table those names exist only there. The test is a substring match:
        // "my_custom_4" also forces custom, but then finds no exact match and gives 0. Example:
        // ("red", "custom_4") becomes ("custom", "custom_4") and returns R.drawable.custom_4. A
        // null key throws NullPointerException here.
        if (key.contains("custom")
                || key.contains("add_empty_marker")
                || key.contains("add_marker")
                || key.contains(MapIcons.HIGHLIGHTED_MARKER.getKey())
                || key.contains(HIGHLIGHTED_EMPTY_MARKER.getKey())
                || key.contains(HIGHLIGHTED_EMPTY_UNSELECTED_MARKER.getKey())
                || key.contains(HIGHLIGHTED_SELECTED_MARKER.getKey())
                || key.contains(HIGHLIGHTED_UNSELECTED_MARKER.getKey())
                || key.contains(HIGHLIGHTED_EMPTY_SELECTED_MARKER.getKey())
        ) color = "custom";

        // Both the bound and each get call allIcons, which builds a new table each time; every
        // table holds the same entries, so the indexes stay consistent. Example: ("blue",
        // "forward") skips the other colors and returns R.drawable.blue_forward, while ("yellow",
        // "forward") matches no color and falls through to 0.
        for (int nr = 0; nr < MapIcons.allIcons().size(); nr++) {
            MapIcon icon = (MapIcon) MapIcons.allIcons().get(nr);
            // The color must match exactly and case-sensitively before the name is tested, so
            // "Blue" finds nothing.
            if (icon.getColor().contentEquals(color)) {
                // Entry nr is read from another new table, but it holds the same values as icon.
                if (matchesName(icon, key)) return ((MapIcon) MapIcons.allIcons().get(nr)).getResId();
            }
        }
        // 0 differs from the -1 returned for a missing color, so callers can tell the two cases
        // apart.
        return 0;
    }

    public static int resIdForStep(Marker marker) {
        String id;
        // A null or empty icon name falls back to "add_marker". lookupResId forces that name into
        // the custom group, so an unnamed step gets R.drawable.add_marker for any non-null color;
        // a null color still gives -1.
        if (marker.getIcon() == null || marker.getIcon().equals("")) {
            id = MapIcons.ADD_MARKER_ICON.getAltKey();
        } else {
            id = marker.getIcon();
        }
        return MapIcons.lookupResId(marker.getColor(), id);
    }

    /**
     * Builds a fresh list for a color code: 0 blue, 1 green, 2 red, 3 custom. Directions come as
     * forward, forward_right, right, back_right, back, back_left, left, forward_left, then up and
     * down, an order unlike allIcons.
     */
    public static ArrayList iconsForColor(int color) {
        ArrayList<MapIcon> icons = new ArrayList<>();
        switch (color) {
            case 0:
                icons.add(new MapIcon().setResId(R.drawable.blue_forward)
                        .setColor("blue").setKey("forward"));
                icons.add(new MapIcon().setResId(R.drawable.blue_forward_right)
                        .setColor("blue").setKey("forward_right"));
                icons.add(new MapIcon().setResId(R.drawable.blue_right)
                        .setColor("blue").setKey("right"));
                icons.add(new MapIcon().setResId(R.drawable.blue_back_right)
                        .setColor("blue").setKey("back_right"));
                icons.add(new MapIcon().setResId(R.drawable.blue_back)
                        .setColor("blue").setKey("back"));
                icons.add(new MapIcon().setResId(R.drawable.blue_back_left)
                        .setColor("blue").setKey("back_left"));
                icons.add(new MapIcon().setResId(R.drawable.blue_left)
                        .setColor("blue").setKey("left"));
                icons.add(new MapIcon().setResId(R.drawable.blue_forward_left)
                        .setColor("blue").setKey("forward_left"));
                icons.add(new MapIcon().setResId(R.drawable.blue_up)
                        .setColor("blue").setKey("up"));
                icons.add(new MapIcon().setResId(R.drawable.blue_down)
                        .setColor("blue").setKey("down"));
                // Only the blue list adds the two add-marker icons, so code 0 yields 12 entries
                // and the others yield 10. Here add_marker is the plain key with no alternate key,
                // yet matchesName would accept "add_marker" for this entry and for the one in
                // allIcons.
                icons.add(new MapIcon().setResId(R.drawable.add_marker)
                        .setColor("custom").setKey("add_marker"));
                icons.add(new MapIcon().setResId(R.drawable.add_empty_marker)
                        .setColor("custom").setKey("add_empty_marker"));
                break;
            case 1:
                icons.add(new MapIcon().setResId(R.drawable.green_forward)
                        .setColor("green").setKey("forward"));
                icons.add(new MapIcon().setResId(R.drawable.green_forward_right)
                        .setColor("green").setKey("forward_right"));
                icons.add(new MapIcon().setResId(R.drawable.green_right)
                        .setColor("green").setKey("right"));
                icons.add(new MapIcon().setResId(R.drawable.green_back_right)
                        .setColor("green").setKey("back_right"));
                icons.add(new MapIcon().setResId(R.drawable.green_back)
                        .setColor("green").setKey("back"));
                icons.add(new MapIcon().setResId(R.drawable.green_back_left)
                        .setColor("green").setKey("back_left"));
                icons.add(new MapIcon().setResId(R.drawable.green_left)
                        .setColor("green").setKey("left"));
                icons.add(new MapIcon().setResId(R.drawable.green_forward_left)
                        .setColor("green").setKey("forward_left"));
                icons.add(new MapIcon().setResId(R.drawable.green_up)
                        .setColor("green").setKey("up"));
                icons.add(new MapIcon().setResId(R.drawable.green_down)
                        .setColor("green").setKey("down"));
                break;
            case 2:
                icons.add(new MapIcon().setResId(R.drawable.red_forward)
                        .setColor("red").setKey("forward"));
                icons.add(new MapIcon().setResId(R.drawable.red_forward_right)
                        .setColor("red").setKey("forward_right"));
                icons.add(new MapIcon().setResId(R.drawable.red_right)
                        .setColor("red").setKey("right"));
                icons.add(new MapIcon().setResId(R.drawable.red_back_right)
                        .setColor("red").setKey("back_right"));
                icons.add(new MapIcon().setResId(R.drawable.red_back)
                        .setColor("red").setKey("back"));
                icons.add(new MapIcon().setResId(R.drawable.red_back_left)
                        .setColor("red").setKey("back_left"));
                icons.add(new MapIcon().setResId(R.drawable.red_left)
                        .setColor("red").setKey("left"));
                icons.add(new MapIcon().setResId(R.drawable.red_forward_left)
                        .setColor("red").setKey("forward_left"));
                icons.add(new MapIcon().setResId(R.drawable.red_up)
                        .setColor("red").setKey("up"));
                icons.add(new MapIcon().setResId(R.drawable.red_down)
                        .setColor("red").setKey("down"));
                break;
            // Same ten custom icons, in the same order as the end of allIcons.
            case 3:
                icons.add(new MapIcon().setResId(R.drawable.custom_0)
                        .setColor("custom").setKey("custom_0"));
                icons.add(new MapIcon().setResId(R.drawable.custom_9)
                        .setColor("custom").setKey("custom_9"));
                icons.add(new MapIcon().setResId(R.drawable.custom_4)
                        .setColor("custom").setKey("custom_4"));
                icons.add(new MapIcon().setResId(R.drawable.custom_6)
                        .setColor("custom").setKey("custom_6"));
                icons.add(new MapIcon().setResId(R.drawable.custom_1)
                        .setColor("custom").setKey("custom_1"));
                icons.add(new MapIcon().setResId(R.drawable.custom_2)
                        .setColor("custom").setKey("custom_2"));
                icons.add(new MapIcon().setResId(R.drawable.custom_3)
                        .setColor("custom").setKey("custom_3"));
                icons.add(new MapIcon().setResId(R.drawable.custom_5)
                        .setColor("custom").setKey("custom_5"));
                icons.add(new MapIcon().setResId(R.drawable.custom_7)
                        .setColor("custom").setKey("custom_7"));
                icons.add(new MapIcon().setResId(R.drawable.custom_8)
                        .setColor("custom").setKey("custom_8"));
                break;
            // Unknown codes add nothing, so callers get an empty list, never null.
            default:
        }
        return icons;
    }
}
