package app.tickets;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * This is the default value of EventDetailsState.strings, so that field is non-null before real
 * strings are assigned. All thirty-eight accessors, A through L and a through z, return an empty
 * string and never null. Adding a method to Strings requires a matching override here.
 */
@StabilityInferred(parameters = 0)
public final class EmptyEventStrings implements Strings {
    @Override
    public String A() {
        return "";
    }

    @Override
    public String B() {
        return "";
    }

    @Override
    public String C() {
        return "";
    }

    @Override
    public String D() {
        return "";
    }

    @Override
    public String E() {
        return "";
    }

    @Override
    public String F() {
        return "";
    }

    @Override
    public String G() {
        return "";
    }

    @Override
    public String H() {
        return "";
    }

    @Override
    public String I() {
        return "";
    }

    @Override
    public String J() {
        return "";
    }

    @Override
    public String K() {
        return "";
    }

    @Override
    public String L() {
        return "";
    }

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

    @Override
    public String r() {
        return "";
    }

    @Override
    public String s() {
        return "";
    }

    @Override
    public String t() {
        return "";
    }

    @Override
    public String u() {
        return "";
    }

    @Override
    public String v() {
        return "";
    }

    @Override
    public String w() {
        return "";
    }

    @Override
    public String x() {
        return "";
    }

    @Override
    public String y() {
        return "";
    }

    @Override
    public String z() {
        return "";
    }
}
