package com.fenrotra.recurpicker;

public final class BuildConfig {
}
