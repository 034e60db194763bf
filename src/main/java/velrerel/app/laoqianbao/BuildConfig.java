package velrerel.app.laoqianbao;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
