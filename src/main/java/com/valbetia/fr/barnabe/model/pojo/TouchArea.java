/*
 * Describes a tappable region parsed from JSON. The "name" key is resolved to an array resource id
 * in the app's own package, and "destinationType" and "destination" say where a tap leads. The
 * DESTINATION_TYPE constants list the type values the code names, but the class itself does not
 * check the parsed type against them.
 */
package com.valbetia.fr.barnabe.model.pojo;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class TouchArea {

    private static final String MAPPING_NAME = "name";

    private static final String MAPPING_DESTINATION_TYPE = "destinationType";
    public static final String DESTINATION_TYPE_URL = "url";
    public static final String DESTINATION_TYPE_VIDEO = "video";
    public static final String DESTINATION_TYPE_FRAGMENT = "fragment";
    public static final String DESTINATION_TYPE_POPIN = "popin";
    public static final String DESTINATION_TYPE_BACK = "back";

    private static final String MAPPING_DESTINATION = "destination";

    private int areaResId;

    private String destinationType;

    private String destination;

    public static TouchArea fromJSONObject(final JSONObject jsonObject, final Context context) throws JSONException {
        TouchArea touchArea = new TouchArea();

        // getIdentifier returns 0 when no array resource has that name, so an areaResId of 0 means
        // the name matched nothing; no exception is raised.
        touchArea.setAreaResId(
                context.getResources().getIdentifier(jsonObject.getString(MAPPING_NAME), "array", context.getPackageName()));

        // All three keys are required, and getString throws JSONException if one is absent.
        touchArea.setDestinationType(jsonObject.getString(MAPPING_DESTINATION_TYPE));

        touchArea.setDestination(jsonObject.getString(MAPPING_DESTINATION));

        return touchArea;
    }

    public int getAreaResId() {
        return areaResId;
    }

    public void setAreaResId(final int areaResId) {
        this.areaResId = areaResId;
    }

    public String getDestinationType() {
        return destinationType;
    }

    public void setDestinationType(final String destinationType) {
        this.destinationType = destinationType;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(final String destination) {
        this.destination = destination;
    }
}
