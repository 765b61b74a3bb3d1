/*
 * Renders HTML, given as a string or as a raw resource, into styled text. Both setHtml overloads
 * lead to applyHtml, which builds a new HtmlTagHandler from the view's current list color, bullet
 * drawable, typeface and shared table spans, lets it prepare the markup, strips styles, parses it
 * with Html.fromHtml and sets the text without trailing newlines. The list and theme setters only
 * store values, so they take effect on the next applyHtml call, not on text already shown. Tapping
 * a table span opens WebViewActivity with the table's content and the view's current theme name.
 */
package com.cyralin.htmltext;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.cyralin.common.ui.R;
import com.cyralin.ui.util.HtmlContentUtil;
import com.valberex.mancityapp.android.commonui.component.html.WebViewActivity;

import org.sufficientlysecure.htmltextview.ClickableTableSpan;
import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlTagHandler;

import java.io.InputStream;
import java.util.Scanner;

public class HtmlTextView extends AppCompatTextView {
    /**
     * Spans and typeface are set up here, before any HTML can be applied, because applyHtml hands
     * them to every tag handler.
     */
    public HtmlTextView(Context context, AttributeSet set) {
        super(context, set);
        initSpans();
        loadTypeface(context);
    }
    public HtmlTextView(Context context) {
        super(context);
        initSpans();
        loadTypeface(context);
    }
    // Scrolling is intentionally disabled for this view.
    @Override
    public void scrollTo(int x, int y) {}
    /**
     * One instance of each table span is created per view and passed to every handler built in
     * applyHtml.
     */
    private DrawTableLinkSpan tableLinkSpan;
    ClickableTableSpan tableSpan;
    private Drawable unorderedListDrawable = null;
    private Integer orderedListNumberColor = null;
    private Typeface typeface = null;
    /**
     * Starts as LIGHT, but setThemeType(null) gives DARK, so the default and the null fallback
     * differ.
     */
    private HtmlThemeType themeType = HtmlThemeType.LIGHT;
    // Reads the whole stream as a single token.
    private static String readStream(InputStream is) {
        // An empty stream has no token, so hasNext is false and the result is "". Closing the
        // Scanner also closes the resource stream.
        try (Scanner scanner = new Scanner(is).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
    private void loadTypeface(final Context context) {
        // The font is loaded only while the field is still null, so later calls keep the first
        // loaded typeface.
        if(typeface == null) {
            typeface = ResourcesCompat.getFont(context, R.font.mainFont);
        }
    }
    private void initSpans() {
        tableSpan = new ClickableTableSpanImpl();
        tableLinkSpan = new DrawTableLinkSpan();
        // This text is drawn where a table would be, in the color and font set below.
        tableLinkSpan.setTableLinkText("[Tap for table]");
        tableLinkSpan.setTextColor(ContextCompat.getColor(getContext(), R.color.tableLinkColor));
        tableLinkSpan.setTypeface(ResourcesCompat.getFont(getContext(), R.font.tableLinkFont));
    }
    /**
     * Drops '\n' characters from the end one at a time: "a\n\n" becomes "a", "\n\n" becomes "",
     * null stays null. Newlines inside the text are kept.
     */
    private static CharSequence trimTrailingNewlines(CharSequence charSequence) {
        if(charSequence == null)
            return null;
        while(charSequence.length() > 0) {
            if(charSequence.charAt(charSequence.length() - 1) == '\n')
                charSequence = charSequence.subSequence(0, charSequence.length() - 1);
            else
                return charSequence;
        }
        return charSequence;
    }
    public void setHtmlFromRaw(int htmlResource, Html.ImageGetter imageGetter) {
        // The whole resource is read into one String before parsing.
        applyHtml(readStream(getContext().getResources().openRawResource(htmlResource)), imageGetter);
    }
    public void applyHtml(String htmlContent, Html.ImageGetter imageGetter) {
        // A new handler is built on each call, so it always uses the paint and field values
        // current at that moment.
        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(getPaint());
        htmlTagHandler.setOrderedListNumberColor(orderedListNumberColor);
        htmlTagHandler.setTypeface(typeface);
        htmlTagHandler.setUnorderedListDrawable(unorderedListDrawable);
        htmlTagHandler.setClickableTableSpan(tableSpan);
        htmlTagHandler.setDrawTableLinkSpan(tableLinkSpan);
        // Order matters: stripStyles and the parser both work on the output of prepareHtml, not on
        // the raw input.
        String modifiedHtmlContent = htmlTagHandler.prepareHtml(htmlContent);
        modifiedHtmlContent = HtmlContentUtil.INSTANCE.stripStyles(modifiedHtmlContent);
        // A flags value of 0 is Html.FROM_HTML_MODE_LEGACY. imageGetter may be null, as both
        // setHtml overloads pass it.
        setText(trimTrailingNewlines(Html.fromHtml(modifiedHtmlContent, 0, imageGetter, htmlTagHandler)));
    }
    public void setHtml(@RawRes int htmlResId) {
        setHtmlFromRaw(htmlResId, null);
    }
    public void setHtml(@NonNull String htmlContent) {
        applyHtml(htmlContent, null);
    }
    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        // Replaces any earlier movement method with one that reports clicks to the given listener.
        setMovementMethod(new LocalLinkMovementMethod(onLinkClickListener));
    }
    public void setOrderedListNumberColor(@Nullable Integer color) {
        orderedListNumberColor = color;
    }
    public void setThemeType(@Nullable HtmlThemeType themeType) {
        this.themeType = themeType == null ? HtmlThemeType.DARK : themeType;
    }
    public void setUnorderedListDrawable(@Nullable Drawable drawable) {
        unorderedListDrawable = drawable;
    }
    static HtmlThemeType getThemeType(HtmlTextView htmlTextView){
        return htmlTextView.themeType;
    }
    /**
     * A non-static inner class, so onClick can read the owning view's theme through
     * HtmlTextView.this. copy returns a new instance bound to the same view.
     */
    class ClickableTableSpanImpl extends ClickableTableSpan{
        ClickableTableSpanImpl() {
        }
        @Override
        public ClickableTableSpan copy() {
            return new ClickableTableSpanImpl();
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            Intent intent = new Intent(context, WebViewActivity.class);
            // The extra values are the table's content and the enum name, "DARK" or "LIGHT", which
            // HtmlThemeType.fromString turns back into the enum.
            intent.putExtra(WebViewActivity.getTableHtmlKey(), ((ClickableTableSpan)this).getContent());
            intent.putExtra(WebViewActivity.getThemeTypeKey(), getThemeType(HtmlTextView.this).toString());
            // Setting the package keeps the intent inside this app's own package.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }
    public interface OnLinkClickListener {

        void onLinkClicked(String url, String text);
        void onTagClicked(String tag);
    }
    public enum HtmlThemeType {
        DARK,
        LIGHT;


        public static HtmlThemeType fromString(String value) {
            // Only the exact string "DARK" gives DARK. Any other value, such as "dark", "LIGHT" or
            // null, gives LIGHT.
            return DARK.toString().equals(value) ? DARK : LIGHT;
        }
    }
}
