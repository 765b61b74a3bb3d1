package com.valberex.mancityapp.android.commonui.component.html;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.valberex.mancityapp.android.commonui.R;
import com.valberex.mancityapp.android.commonui.util.HtmlSanitizer;

import java.io.InputStream;
import java.util.Scanner;

import org.sufficientlysecure.htmltextview.JellyBeanSpanFixTextView;

/**
 * Custom <code>TextView</code> to render HTML. Some HTML elements are rendered by this component, like 
 * ordered list, unordered list or tables. 
 */
public class HtmlTextView extends JellyBeanSpanFixTextView {

	/** Whether to remove the trailing <code>\n</code> characters from the parsed HTML string. */
	private boolean removeFromHtmlSpace = true;
	/** The <code>drawable</code> to used to render every element of an unordered list. */
	private Drawable unorderedListDrawable = null;
	/** The color used to print the numbers of ordered list. */
	private Integer orderedListNumberColor = null;
	/** The {@link Typeface} to render texts. */
	private Typeface typeface = null;
	/** The theme of the <code>TextView</code>. */
	private ThemeType themeType = ThemeType.LIGHT;
	/** The {@link ClickableTableSpan} to manage the table tap action. */
	ClickableTableSpan clickableTableSpan;
	/** The {@link DrawTableLinkSpan} used to put the table link inside the rendered HTML. */
	private DrawTableLinkSpan drawTableLinkSpan;
	
	/**
	 * All three constructors do the same setup after super; keep them in step.
	 */
	public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		initSpans();
		loadTypeface(context);
	}

	/**
	 * Reads an {@link InputStream} and returns it as a <code>String</code>.
	 * @param inputStream The {@link InputStream} to read.
	 * @return A <code>String</code> with the content of the {@link InputStream}.
	 */
	private static String readStream(InputStream inputStream) {
	    // "\\A" matches only the start of input, so the whole stream comes back as one token. An
	    // empty stream gives "".
	    Scanner sc = new Scanner(inputStream).useDelimiter("\\A");
	    try {
	        return sc.hasNext() ? sc.next() : "";
	    } finally {
	        sc.close();
	    }
	}

	/** Loads the {@link Typeface} to render the texts. */
	private void loadTypeface(Context context) {
		// The field is null during construction, so the font loads once per instance.
		if (typeface == null) {
			typeface = ResourcesCompat.getFont(context, R.font.text_font);
		}
	}
	
	/** Initializes both table spans. */
	private void initSpans() {
		clickableTableSpan = new WebViewLinkSpan();

		drawTableLinkSpan = new DrawTableLinkSpan();
		// The label text and color are fixed here. setDrawTableLinkSpan replaces the whole span,
		// label included.
		drawTableLinkSpan.setText("[Tap for table]");
		drawTableLinkSpan.setColor(ContextCompat.getColor(getContext(), R.color.table_link));
	}
	
	/**
	 * Removes any trailing <code>\n</code> characters from a <code>CharSequence</code>.
	 * @param source The <code>CharSequence</code> to trim.
	 * @return The same <code>CharSequence</code> but without trailing <code>\n</code> characters.
	 */
	private static CharSequence trimTrailingNewlines(CharSequence source) {
		if (source == null) {
            return null;
        }
		CharSequence trimmedSource = source;
		// Only '\n' is stripped, and a trailing '\r' or space stops the loop. For example,
		// "Hi\n\n" becomes "Hi" and "\n\n" becomes an empty sequence.
		while (trimmedSource.length() > 0 && (trimmedSource.charAt(trimmedSource.length() - 1) == '\n')) {
            trimmedSource = trimmedSource.subSequence(0, trimmedSource.length() - 1);
        }
        return trimmedSource;
	}

	/**
	 * Sets the text of the <code>TextView</code> from an HTML content from a raw resource with an 
	 * {@link Html.ImageGetter} to obtain the images.
	 * @param resourceId The ID of the raw resource.
	 * @param imageGetter An {@link Html.ImageGetter} used to render the images.
	 */
	public void setHtmlFromResource(int resourceId, Html.ImageGetter imageGetter) {
		String htmlResource = HtmlTextView.readStream(getContext().getResources().openRawResource(resourceId));
		renderHtml(htmlResource, imageGetter);
	}
	
	/**
	 * Sets the text of the <code>TextView</code> from an HTML content from a <code>String</code> with an 
	 * {@link Html.ImageGetter} to obtain the images.
	 * @param html The HTML content to render in the <code>TextView</code>.
	 * @param imageGetter An {@link Html.ImageGetter} used to render the images.
	 */
	public void renderHtml(String html, Html.ImageGetter imageGetter) {
		// The converter is rebuilt on every call from the current fields. Setters therefore affect
		// only the next render, not text already shown.
		HtmlConverter htmlConverter = new HtmlConverter(getPaint());
		htmlConverter.setOrderedListNumberColor(orderedListNumberColor);
		htmlConverter.setTypeface(typeface);
		htmlConverter.setUnorderedListDrawable(unorderedListDrawable);
		htmlConverter.setClickableTableSpan(clickableTableSpan);
		htmlConverter.setDrawTableLinkSpan(drawTableLinkSpan);

		// The sanitizer processes the output of prepare, so any markup that prepare adds must
		// survive sanitizing.
		html = htmlConverter.prepare(html);
		
		// sanitize the html
		html = HtmlSanitizer.INSTANCE.sanitize(html);
		
		if (removeFromHtmlSpace == true) {
			// The converter also serves as the TagHandler that fromHtml calls for tags it does not
			// handle itself.
			setText(trimTrailingNewlines(Html.fromHtml(html, imageGetter, htmlConverter)));
		} else {
			setText(Html.fromHtml(html, imageGetter, htmlConverter));
		}
	}

	/**
	 * Sets the {@link ClickableTableSpan} used by table links.
	 * @param clickableTableSpan The clickable table span to use.
	 */
	public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
		this.clickableTableSpan = clickableTableSpan;
	}

	/**
	 * Sets the {@link DrawTableLinkSpan} used by table links.
	 * @param drawTableLinkSpan the link span to use
	 */
	public void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
		this.drawTableLinkSpan = drawTableLinkSpan;
	}

	/**
	 * Sets the text of the <code>TextView</code> from an HTML content from a raw resource without an 
	 * {@link Html.ImageGetter} to obtain the images.
	 * @param resourceId The ID of the raw resource.
	 */
	public void setHtml(int resourceId) {
		setHtmlFromResource(resourceId, null);
	}

	/**
	 * Sets a {@link OnLinkClickListener} to handle the link clicks.
	 * @param onLinkClickListener The {@link OnLinkClickListener} to handle link clicks.
	 */
	public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
		// Each call installs a new movement method, which replaces any earlier listener.
		setMovementMethod(new OnLinkClickMovementMethod(onLinkClickListener));
	}

	/**
	 * Sets the color used to print the numbers of ordered lists.
	 * @param orderedListNumberColor The color of the ordered list numbers.
	 */
	public void setOrderedListNumberColor(Integer orderedListNumberColor) {
		this.orderedListNumberColor = orderedListNumberColor;
	}

	/**
	 * Indicate if the trailing <code>\n</code> characters must be removed or not.
	 * @param removeFromHtmlSpace whether to remove the trailing <code>\n</code> characters from the parsed HTML.
	 */
	public void setRemoveFromHtmlSpace(boolean removeFromHtmlSpace) {
		this.removeFromHtmlSpace = removeFromHtmlSpace;
	}

	/**
	 * Sets the theme associated with the <code>TextView</code>; <code>null</code> selects the dark theme.
	 * @param themeType The theme of the <code>TextView</code>.
	 */
	public void setThemeType(ThemeType themeType) {
		// A null theme gives DARK here, while fromName maps null to LIGHT.
		this.themeType = (themeType == null) ? ThemeType.DARK : themeType;
	}
	
	
	/**
	 * Sets the {@link Drawable} to use in unordered lists. It'll be used instead of the default bullet.
	 * @param unorderedListDrawable The <code>drawable</code> to use instead of the default bullet 
	 * in unordered lists.
	 */
	public void setUnorderedListDrawable(Drawable unorderedListDrawable) {
		this.unorderedListDrawable = unorderedListDrawable;
	}

	/**
	 * Sets the text of the <code>TextView</code> from an HTML content from a <code>String</code> 
	 * without an {@link Html.ImageGetter} to obtain the images.
	 * @param html The HTML content to render in the <code>TextView</code>.
	 */
	public void setHtml(String html) {
		renderHtml(html, null);
	}

	/**
	 * Interface definition for a callback to be invoked when a link is clicked/tapped.
	 */
	public interface OnLinkClickListener {
		/** Handles a click on a link with the given href and text. */
		public void onLinkClick(String href, String text);

		/** Handles a click on a text. */
		public void onTextClick(String text);
	}
	
	/**
	 * Enumeration with the different themes available in the <code>TextView</code>.
	 */
	public enum ThemeType {
		/** The dark theme. */
		DARK, 
		/** The light theme. */
		LIGHT;

		/** 
		 * Returns a {@link ThemeType} from its name. If it doesn't match with any, the
		 * <code>LIGHT</code> literal will be returned.  
		 * @param themeType The theme name.
		 * @return a {@link ThemeType}.
		 */
		public static ThemeType fromName(String themeType) {
			// An enum's toString is its constant name, so the match is exact and case-sensitive.
			// "DARK" gives DARK, while "dark", null or anything else gives LIGHT.
			if (ThemeType.DARK.toString().equals(themeType)) {
				return ThemeType.DARK;
			} else {
				return ThemeType.LIGHT;
			}
		}
	}
	
	/**
	 * View.scrollBy also routes through scrollTo, so neither call changes this view's scroll
	 * offset.
	 */
	@Override
	public void scrollTo(int x, int y) {
		// Ignore this scroll call
	}

	/** Custom {@link ClickableTableSpan} to render the links. */
	class WebViewLinkSpan extends ClickableTableSpan {
		@Override
		public ClickableTableSpan copy() {
			return new WebViewLinkSpan();
		}

		/**
		 * Launches a {@link WebViewActivity} to render the packed content.
		 */
		@Override
		public void onClick(View widget) {
			// themeType is read at click time, so a later setThemeType also applies to tables
			// already rendered. It is sent as the constant name, the form that ThemeType.fromName
			// reads.
			Intent webViewActivity = new Intent(HtmlTextView.this.getContext(), WebViewActivity.class);
			webViewActivity.putExtra(WebViewActivity.getTableHtmlKey(), getHtml());
			webViewActivity.putExtra(WebViewActivity.getThemeTypeKey(), themeType.toString());
			HtmlTextView.this.getContext().startActivity(webViewActivity);
		}
	}
	
	public HtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initSpans();
		loadTypeface(context);
	}

	public HtmlTextView(Context context) {
		super(context);

		initSpans();
		loadTypeface(context);
	}
}
