package com.Obtafen.Day.a5Guide;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
