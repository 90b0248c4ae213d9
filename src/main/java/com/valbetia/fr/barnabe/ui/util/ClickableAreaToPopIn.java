/*
 * Area that describes a pop-in: a drawable resource, a close-area resource and a list of link
 * builders. The touch delegate passes all three to a pop-in activity as intent extras. The links
 * are stored unbuilt because they still need Resources before they can be built.
 */
package com.valbetia.fr.barnabe.ui.util;

import android.content.res.Resources;

import java.util.ArrayList;

public class ClickableAreaToPopIn extends ClickableArea {
    private int popInDrawable;
    private int closeArea;
    /**
     * Holds builders rather than built areas; the list is later sent as a Serializable intent
     * extra.
     */
    private ArrayList<ClickableAreaToUrl.Builder> linkAreas = new ArrayList<>();

    public int getPopInDrawable() {
        return popInDrawable;
    }

    public int getCloseArea() {
        return closeArea;
    }

    public ArrayList<ClickableAreaToUrl.Builder> getLinkAreas() {
        return linkAreas;
    }

    public static class Builder extends ClickableArea.Builder<ClickableAreaToPopIn> {

        private int popInDrawable = 0;
        private int closeArea;
        private ArrayList<ClickableAreaToUrl.Builder> linkAreas = new ArrayList<>();

        @Override
        public Builder setAreaResource(int areaRes) {
            this.areaRes = areaRes;
            return this;
        }

        public Builder setPopInDrawable(int popInDrawable) {
            this.popInDrawable = popInDrawable;
            return this;
        }

        public Builder setCloseArea(int closeArea) {
            this.closeArea = closeArea;
            return this;
        }

        public Builder addLink(int linkAreaRes, String url) {
            // Every call appends a new entry and duplicates are kept; the url is checked only when
            // that link builder is built.
            this.linkAreas.add(new ClickableAreaToUrl.Builder()
                    .setAreaResource(linkAreaRes)
                    .setUrl(url));
            return this;
        }

        @Override
        public ClickableAreaToPopIn build(Resources r) {
            // closeArea has no explicit default, but an int field starts at 0, so leaving it unset
            // also fails here.
            if (areaRes == 0 || popInDrawable == 0 || closeArea == 0) {
                throw new IllegalStateException("ClickableAreaToPopIn cannot be built without an area, a pop-in drawable or a close area.");
            }
            ClickableAreaToPopIn result = super.build(new ClickableAreaToPopIn(), r);
            result.popInDrawable = this.popInDrawable;
            result.closeArea = this.closeArea;
            // The built area shares this list object with the builder, so links added afterwards
            // also appear in the area.
            result.linkAreas = this.linkAreas;
            return result;
        }
    }

}
