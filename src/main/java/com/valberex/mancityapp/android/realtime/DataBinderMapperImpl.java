package com.valberex.mancityapp.android.realtime;

/**
 * This module has no data-binding layouts, as com.cyralin.utils has none: the mappers that list it as
 * a dependency find nothing here.
 */
public class DataBinderMapperImpl extends com.cyralin.utils.DataBinderMapperImpl {
}
