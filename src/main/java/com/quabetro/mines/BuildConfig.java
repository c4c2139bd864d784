package com.quabetro.mines;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
