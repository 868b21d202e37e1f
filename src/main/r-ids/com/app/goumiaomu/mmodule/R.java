package com.app.goumiaomu.mmodule;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cornerType = 0x7f04012a;
        public static final int errorholder = 0x7f04017b;
        public static final int fadeIn = 0x7f040191;
        public static final int kCornerRadius = 0x7f04020b;
        public static final int placeholder = 0x7f0402fb;
        public static final int roundAsCircle = 0x7f040352;

        private attr() {}
    }

    public static final class drawable {
        public static final int mimage_fail_default = 0x7f080130;
        public static final int mimage_loading_default = 0x7f080131;

        private drawable() {}
    }

    public static final class id {
        public static final int all = 0x7f0a0058;
        public static final int bottom = 0x7f0a0070;
        public static final int left = 0x7f0a0197;
        public static final int m_viewholder_tag = 0x7f0a01f1;
        public static final int right = 0x7f0a0263;
        public static final int top = 0x7f0a02f5;

        private id() {}
    }

    public static final class styleable {
        public static final int MImageView_cornerType = 0;
        public static final int MImageView_errorholder = 1;
        public static final int MImageView_fadeIn = 2;
        public static final int MImageView_kCornerRadius = 3;
        public static final int MImageView_placeholder = 4;
        public static final int MImageView_roundAsCircle = 5;
        public static final int[] MImageView = {0x7f04012a, 0x7f04017b, 0x7f040191, 0x7f04020b, 0x7f0402fb, 0x7f040352};

        private styleable() {}
    }
}
