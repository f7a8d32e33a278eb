/*
 * Nested holder for a social profile, with top-level name, birthday, email, id and gender strings,
 * a location object that wraps country, city and coordinates, and a picture object that wraps
 * image data.
 */
package com.ixravo.ixravo.model.Product;

public class FacebookUserResponse {

    public String name;
    public String short_name;
    public String last_name;

    // more user details
    public String birthday;
    public String email;
    public String id;
    public String gender;

    public FacebookLocation location;
    public FacebookPricture picture;

    // more info get user country-city
    public static class FacebookLocation {
        /**
         * Adds a second level of nesting, so a city is reached as location.location.city, and
         * either level may be null.
         */
        public FacebookLocationDet location;
    }

    public static class FacebookLocationDet {
        public String country;
        public String city;
        /**
         * Coordinates and picture sizes are kept as strings, so callers must parse them before
         * using them as numbers.
         */
        public String latitude;
        public String longitude;
    }

    // more photo
    public static class FacebookPricture {
        public FacebookPrictureData data;
    }

    public static class FacebookPrictureData {
        /**
         * Wrapper Boolean, so it stays null when the flag was never set.
         */
        public Boolean is_silhouette;
        public String url;
        public String width;
        public String height;
    }

}
