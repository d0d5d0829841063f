package fr.valnedex.shanghodrop;

/** Constantes de ressources minimales. */
public final class R {
    private R() {}

    public static final class layout {
        public static final int splash = 0x7f030000;
        private layout() {}
    }

    public static final class drawable {
        public static final int banner = 0x7f020000;
        private drawable() {}
    }

    public static final class string {
        public static final int fatal_error_msg = 0x7f050000;
        public static final int unsupported_android_version = 0x7f050003;
        public static final int ministro_needed_msg = 0x7f050001;
        public static final int ministro_not_found_msg = 0x7f050002;
        private string() {}
    }

    public static final class array {
        public static final int bundled_libs = 0x7f010000;
        public static final int load_local_libs = 0x7f010001;
        public static final int qt_libs = 0x7f010002;
        public static final int qt_sources = 0x7f010003;
        private array() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f040000;
        private mipmap() {}
    }
}
