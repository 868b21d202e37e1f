package com.app.goumiaomu.mbase;

public final class R {
    private R() {
    }

    public final static class layout {
        public static final int toast_layout = 2131558650;

        private layout() {
        }
    }

    public final static class drawable {
        public static final int border_toast = 2131230866;

        private drawable() {
        }
    }

    public final static class string {
        public final static int ttid = 2131755274;
        public final static int video_to_large = 2131755277;

        private string() {
        }
    }
}
