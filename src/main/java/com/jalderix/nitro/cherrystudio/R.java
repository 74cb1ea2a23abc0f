package com.jalderix.nitro.cherrystudio;

/**
 * The Cherry Studio UI library's resource ids, merged into the app's resources.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int view_props_state_center_tag = com.cyroria.cherrystudio_app.R.id.view_props_state_center_tag;

        private id() {
        }
    }
}
