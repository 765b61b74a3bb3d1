package com.brightcove.cast.model;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.brightcove.player.model.Video;
import com.brightcove.player.util.Objects;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom data for the Brightcove Cast Receiver.
 */
public class BrightcoveCastCustomData implements CustomData {

    private static final String TAG = BrightcoveCastCustomData.class.getSimpleName();

    /**
     * serializeNulls makes null fields appear in the JSON as explicit nulls.
     */
    private static final Gson GSON_PARSER = new GsonBuilder().serializeNulls().create();
    private static final String JSON_WATERMARKING_TOKEN = "watermarkingToken";

    private Context mContext;
    private String mAccountId;
    private String mPolicyKey;
    private String mUserId;
    private String mApplicationId;
    private String mBrightcoveAuthorizationToken;
    private String mAdConfigId;
    private Map<String, String> mTracks;

    private static final String JSON_KEY_LICENSE_URL = "url";

    private static final String JSON_KEY_EME_HEADERS = "emeHeaders";

    private static final String JSON_KEY_KEY_SYSTEMS = "keySystems";

    private static final String JSON_PLAYER_URL = "playerUrl";

    @Nullable
    private String playerUrl;

    @Nullable
    private String watermarkingToken;

    @Nullable
    private Map<String, String> emeHeaders;

    /**
     * Builds the keySystems value from the video's "defaultUrl" property, shaped as
     * {"com.widevine.alpha": {"url": value}}. Returns null when the property is missing, not a
     * String, or empty; only the empty case is logged.
     */
    @VisibleForTesting
    JSONObject buildDrmCallbackUrlJson(@NonNull final Video video) {
        JSONObject widevine = null;
        final Object object = video.getProperties().get("defaultUrl");
        if (object instanceof String) {
            final String value = (String) object;
            if (!TextUtils.isEmpty(value)) {
                try {
                    final JSONObject licenseUrl = new JSONObject();
                    licenseUrl.putOpt(JSON_KEY_LICENSE_URL, value);
                    widevine = new JSONObject();
                    widevine.putOpt("com.widevine.alpha", licenseUrl);
                } catch (JSONException e) {
                    // Return whatever was built before the failure
                }
            } else {
                Log.e(TAG, "Remote license URL was null. Not creating a keySystems JSON object.");
            }
        }
        return widevine;
    }

    @VisibleForTesting
    JSONObject buildEmeHeadersJson() {
        JSONObject emeHeadersJson;
        try {
            if (getEmeHeaders() != null && !getEmeHeaders().isEmpty()) {
                emeHeadersJson = new JSONObject(getEmeHeaders());
            } else {
                emeHeadersJson = null;
            }
            return emeHeadersJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The account ID of the video to be loaded.
     *
     * @return the account ID
     */
    public String getAccountId() {
        return mAccountId;
    }

    /**
     * Ad Config ID, if required
     */
    public String getAdConfigId() {
        return mAdConfigId;
    }

    /**
     * Application ID that should be used for analytics labeling
     */
    public String getApplicationId() {
        return mApplicationId;
    }

    /**
     * A Brightcove authorization token that should be used to permit playback.
     */
    public String getBrightcoveAuthorizationToken() {
        return mBrightcoveAuthorizationToken;
    }

    /**
     * Context from the sender app
     *
     * @return the context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Builds the custom data for the given video as a {@link JSONObject}.
     *
     * @return the custom data value
     */
    @Override
    public JSONObject getCustomData(@NonNull Video video) throws JSONException {
        CatalogParams catalogParams = null;
        final String videoId = video.getId();
        final String policy = getPolicyKey();
        // If we have a videoId and one or both of {policyKey, brightcoveAuthToken}, use them
        // to populate the CatalogParams object.
        if (!TextUtils.isEmpty(videoId) && (!TextUtils.isEmpty(policy) || !TextUtils.isEmpty(getBrightcoveAuthorizationToken()))) {
            // An empty watermarking token counts as absent, so the shorter constructor is used and
            // no token is sent.
            if (!TextUtils.isEmpty(getWatermarkingToken())) {
                catalogParams = new CatalogParams(getPolicyKey(), video.getId(),
                        CatalogParams.AssetType.VIDEO, getBrightcoveAuthorizationToken(), getAdConfigId(), getWatermarkingToken());
            } else {
                catalogParams = new CatalogParams(getPolicyKey(), video.getId(),
                        CatalogParams.AssetType.VIDEO, getBrightcoveAuthorizationToken(), getAdConfigId());
            }
        }
        String userID = getUserId();
        // If we weren't passed a userID, get the device ID
        if (userID == null) {
            // mContext is never null here, because both Builder constructors take it from a
            // Context or from an existing instance built the same way.
            userID = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        // Label the analytics for the video with user ID and application ID
        AnalyticsParams analyticsParams = new AnalyticsParams(userID, getApplicationId());
        // Keys are "text" for the selected text track label and "audio" for the selected audio
        // track.
        final Map<String, String> tracks = new HashMap<>();
        // A key present with a null value still adds a null entry, and a value that is not a
        // String fails the cast with ClassCastException.
        if (video.getProperties().containsKey("selectedTextTrackLabel")) {
            tracks.put("text", (String) video.getProperties().get("selectedTextTrackLabel"));
        }
        if (video.getProperties().containsKey("selectedAudioTrack")) {
            tracks.put("audio", (String) video.getProperties().get("selectedAudioTrack"));
        }
        // Tracks read from the video replace the map set through the builder; a video without
        // track properties keeps the builder's tracks.
        if (!tracks.isEmpty()) {
            mTracks = tracks;
        }
        CastVideo castVideo;
        JSONObject keySystemsJson = null;
        // If we have valid authorization information, we'll use it instead of a DRM callback URL
        if (catalogParams != null) {
            castVideo = new CastVideo(
                    getAccountId(), catalogParams, analyticsParams, getTracks());
        }
        // If not, look for a DRM callback URL and add it if we've found one
        else {
            castVideo = new CastVideo(getAccountId(), null, analyticsParams, getTracks());
            keySystemsJson = buildDrmCallbackUrlJson(video);
        }

        // GSON_PARSER serializes nulls, so null fields of CastVideo, such as absent catalog
        // parameters, appear as JSON null instead of being left out.
        JSONObject customDataJson = new JSONObject(GSON_PARSER.toJson(castVideo));
        if (keySystemsJson != null) {
            customDataJson.putOpt(JSON_KEY_KEY_SYSTEMS, keySystemsJson);
        }
        JSONObject emeHeadersJson = buildEmeHeadersJson();
        if (emeHeadersJson != null) {
            customDataJson.putOpt(JSON_KEY_EME_HEADERS, emeHeadersJson);
        }
        // An empty player URL is left out, the same as null.
        if (!TextUtils.isEmpty(getPlayerUrl())) {
            customDataJson.putOpt(JSON_PLAYER_URL, getPlayerUrl());
        }
        return customDataJson;
    }

    /**
     * Gets the EME headers that are sent with the custom data.
     *
     * @return emeHeaders map
     */
    @Nullable
    public Map<String, String> getEmeHeaders() {
        return emeHeaders;
    }

    /**
     * Gets the player URL, if any, that was provided by the sender
     */
    @Nullable
    public String getPlayerUrl() {
        return playerUrl;
    }

    /**
     * The policy key of the video to be loaded.
     *
     * @return the policy key
     */
    public String getPolicyKey() {
        return mPolicyKey;
    }

    /**
     * Of the form: "audio": "", "text": ""
     *
     * @return the tracks to be loaded into the player
     */
    public Map<String, String> getTracks() {
        return mTracks;
    }

    /**
     * The userId that will be associated with analytics for loading the video.
     *
     * @return the user ID
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * Gets the watermarking token, if any. Optional.
     *
     * @return the token
     */
    @Nullable
    public String getWatermarkingToken() {
        return watermarkingToken;
    }

    /**
     * Values are taken as they are without validation; the maps are the same instances the builder
     * holds.
     */
    private BrightcoveCastCustomData(Builder builder) {
        mContext = builder.context;
        mAccountId = builder.accountId;
        mPolicyKey = builder.policyKey;
        mUserId = builder.userId;
        mApplicationId = builder.applicationId;
        mBrightcoveAuthorizationToken = builder.brightcoveAuthorizationToken;
        mAdConfigId = builder.adConfigId;
        mTracks = builder.selectedTextAndAudioLanguages;
        playerUrl = builder.playerUrl;
        watermarkingToken = builder.watermarkingToken;
        emeHeaders = builder.emeHeaders;
    }

    /**
     * Builder for the {@link BrightcoveCastCustomData}
     */
    public static class Builder {
        private Context context;
        @Nullable
        private String accountId;
        @Nullable
        private String policyKey;
        @Nullable
        private String userId;
        @Nullable
        private String applicationId;
        @Nullable
        private String brightcoveAuthorizationToken;
        @Nullable
        private Map<String, String> selectedTextAndAudioLanguages;
        @Nullable
        private String adConfigId;
        @Nullable
        private String playerUrl;
        @Nullable
        private String watermarkingToken;
        @Nullable
        private Map<String, String> emeHeaders;

        /**
         * Constructor
         *
         * @param context the context from which this is being called.
         */
        public Builder(@NonNull final Context context) {
            Objects.requireNonNull(context, "Context cannot be null");
            // Only the application context is kept, so the caller's Activity or other short-lived
            // context is not held by the custom data.
            this.context = context.getApplicationContext();
        }

        /**
         * Constructor
         *
         * @param data a pre-existing customdata model
         */
        public Builder(@NonNull final BrightcoveCastCustomData data) {
            this.context = data.getContext();
            this.accountId = data.getAccountId();
            this.policyKey = data.getPolicyKey();
            this.userId = data.getUserId();
            this.applicationId = data.getApplicationId();
            this.brightcoveAuthorizationToken = data.getBrightcoveAuthorizationToken();
            this.selectedTextAndAudioLanguages = data.getTracks();
            this.adConfigId = data.getAdConfigId();
            this.playerUrl = data.getPlayerUrl();
            this.watermarkingToken = data.getWatermarkingToken();
            this.emeHeaders = data.getEmeHeaders();
        }

        /**
         * Generates a {@link BrightcoveCastCustomData} object using the builder
         *
         * @return the custom data object
         */
        public BrightcoveCastCustomData build() {
            return new BrightcoveCastCustomData(this);
        }

        /**
         * Sets the account ID for the video
         *
         * @param accountId the account ID
         * @return the builder
         */
        @NonNull
        public Builder setAccountId(@Nullable final String accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Sets the ad config ID, if required
         *
         * @param adConfigId the ad config ID
         * @return the builder
         */
        @NonNull
        public Builder setAdConfigId(@Nullable final String adConfigId) {
            this.adConfigId = adConfigId;
            return this;
        }

        /**
         * Sets the application ID that should be used for analytics labeling
         *
         * @param applicationId application ID
         * @return the builder
         */
        @NonNull
        public Builder setApplicationId(@Nullable final String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        /**
         * Sets the Brightcove authorization token that should be used to permit playback.
         *
         * @param brightcoveAuthorizationToken Brightcove authorization token
         * @return the builder
         */
        @NonNull
        public Builder setBrightcoveAuthorizationToken(@Nullable final String brightcoveAuthorizationToken) {
            this.brightcoveAuthorizationToken = brightcoveAuthorizationToken;
            return this;
        }

        /**
         * Sets the EME headers to be sent with the custom data.
         *
         * @param emeHeaders header name/value pairs
         * @return the builder
         */
        @NonNull
        public Builder setEmeHeaders(@Nullable final Map<String, String> emeHeaders) {
            this.emeHeaders = emeHeaders;
            return this;
        }

        /**
         * The player URL that should be used in the Cast device
         *
         * @param playerUrl to pass to the cast device.
         * @return the builder
         */
        @NonNull
        public Builder setPlayerUrl(@Nullable final String playerUrl) {
            this.playerUrl = playerUrl;
            return this;
        }

        /**
         * Sets the policy key of the video to be loaded.
         *
         * @param policyKey the policy key
         * @return the builder
         */
        @NonNull
        public Builder setPolicyKey(@Nullable final String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        /**
         * Map of the form: "audio": "", "text": "" if passing values for track selection
         *
         * @param selectedTextAndAudioLanguages tracks language map
         * @return the builder
         */
        @NonNull
        public Builder setSelectedTextAndAudioLanguages(@Nullable final Map<String, String> selectedTextAndAudioLanguages) {
            this.selectedTextAndAudioLanguages = selectedTextAndAudioLanguages;
            return this;
        }

        /**
         * Sets the user ID to associate with the analytics for loading the video.
         *
         * @param userId the user ID
         * @return the builder
         */
        @NonNull
        public Builder setUserId(@Nullable final String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Sets the watermarking token. Optional.
         *
         * @param watermarkingToken the token
         * @return the builder
         */
        @NonNull
        public Builder setWatermarkingToken(@Nullable final String watermarkingToken) {
            this.watermarkingToken = watermarkingToken;
            return this;
        }
    }
}
