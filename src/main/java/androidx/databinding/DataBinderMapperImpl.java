package androidx.databinding;

/**
 * The app-level mapper the Android build generates; DataBindingUtil creates it. The app's own mapper
 * comes first, then the module mappers, each bringing its dependencies in after itself; the first
 * mapper that knows a layout makes its binding. The com.cyralin mappers come before the valberex
 * ones: 19 layouts are claimed by both, and their binding classes are the com.cyralin ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valberex.mancityapp.android.DataBinderMapperImpl());
    addMapper(new com.cyralin.cityzens.common.DataBinderMapperImpl());
    addMapper(new com.cyralin.cityzens.feature.DataBinderMapperImpl());
    addMapper(new com.cyralin.common.DataBinderMapperImpl());
    addMapper(new com.cyralin.common.base.DataBinderMapperImpl());
    addMapper(new com.cyralin.common.ui.DataBinderMapperImpl());
    addMapper(new com.cyralin.myaccount.DataBinderMapperImpl());
    addMapper(new com.cyralin.navigation.DataBinderMapperImpl());
    addMapper(new com.cyralin.onboarding.DataBinderMapperImpl());
    addMapper(new com.cyralin.video.DataBinderMapperImpl());
    addMapper(new com.cyralin.webview.DataBinderMapperImpl());
    addMapper(new com.cyralin.whatsnew.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.ads.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.analytics.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.article.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.cityzens.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.common.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.commonui.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.fixture.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.ga360.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.homescreen.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.mdc.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.modelui.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.news.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.onboarding.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.settings.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.shop.DataBinderMapperImpl());
    addMapper(new com.valberex.mancityapp.android.video.DataBinderMapperImpl());
  }
}
