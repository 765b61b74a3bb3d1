package app.eventstrings;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * All seventeen accessors, a through q, return the same empty string and never null. Because the
 * class holds no state, any instance behaves identically, and callers can read any accessor
 * without null checks.
 */
@StabilityInferred(parameters = 0)
public final class PlaceholderStrings implements EventStrings {
    @Override
    public String a() {
        return "";
    }

    @Override
    public String b() {
        return "";
    }

    @Override
    public String c() {
        return "";
    }

    @Override
    public String d() {
        return "";
    }

    @Override
    public String e() {
        return "";
    }

    @Override
    public String f() {
        return "";
    }

    @Override
    public String g() {
        return "";
    }

    @Override
    public String h() {
        return "";
    }

    @Override
    public String i() {
        return "";
    }

    @Override
    public String j() {
        return "";
    }

    @Override
    public String k() {
        return "";
    }

    @Override
    public String l() {
        return "";
    }

    @Override
    public String m() {
        return "";
    }

    @Override
    public String n() {
        return "";
    }

    @Override
    public String o() {
        return "";
    }

    @Override
    public String p() {
        return "";
    }

    @Override
    public String q() {
        return "";
    }
}
