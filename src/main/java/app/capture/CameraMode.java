/*
 * Capture modes, each with a name, a display label and an icon. fromLabel maps a string to a mode.
 */
package app.capture;

import androidx.annotation.DrawableRes;

import com.cysatro.sitemapcamcontrolcenter.R;

import app.util2.TextUtils2;

public enum CameraMode {
    DUMMY("", "", R.drawable.ic_camera_photo_icon),
    PHOTO("Photo", "Photo", R.drawable.ic_camera_photo_icon),
    VIDEO("Video", "Video", R.drawable.ic_camera_video_icon);

    private final String name;
    private final String label;
    private final @DrawableRes int iconRes;

    CameraMode(String name, String label, @DrawableRes int iconRes) {
        this.name = name;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Checks each mode in declaration order against both name and label, and the first match wins.
     * Unmatched input, or input failing notBlank, gives PHOTO. For example, "Video" gives VIDEO
     * and "Panorama" gives PHOTO.
     */
    public static CameraMode fromLabel(String label) {
        if(TextUtils2.notBlank(label)) {
            for (int i = 0; i < values().length; i++) {
                if (values()[i].name.equals(label) || values()[i].label.equals(label)) {
                    return values()[i];
                }
            }
        }
        return CameraMode.PHOTO;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }
}
