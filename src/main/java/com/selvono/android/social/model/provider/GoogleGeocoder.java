/*
 * Turns a latitude and longitude into an address by calling the Google geocoding web service and
 * parsing its JSON reply. reverseGeocode builds the request URL and fetches it through a fresh
 * ApiClient. parseAddress then maps the reply onto an AddressEntity. Any parse problem or non-OK
 * status ends in a RuntimeException, so callers never receive a partly filled or null address from
 * this class.
 */
package com.selvono.android.social.model.provider;

import android.content.Context;

import com.selvono.android.social.model.entity.AddressEntity;
import com.selvono.android.social.model.entity.LocationEntity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class GoogleGeocoder {
    private Context context;

    public GoogleGeocoder(Context context) {
        this.context = context;
    }

    public AddressEntity reverseGeocode(LocationEntity location) {
        ApiClient client = new ApiClient(context);
        // Coordinates are concatenated in their default double form, for example 31.2,121.5
        // becomes latlng=31.2,121.5, and Chinese-language names are requested.
        String geocodeUrl = "http://maps.google.com/maps/api/geocode/json?latlng="
                + location.getLatitude()
                + ","
                + location.getLongitude()
                + "&language=zh-CN&sensor=true";

        String response = client.request(geocodeUrl,
                (Map) null, (Map) null);

        return parseAddress(response);
    }

    /**
     * Only the first result is read. The try block's own throw and any JSON error, including a
     * null or non-object response failing the cast, fall through to the RuntimeException at the
     * end.
     */
    private static AddressEntity parseAddress(String response) {
        AddressEntity address = null;
        try {
            address = new AddressEntity();
            JSONObject json = (JSONObject) new JSONTokener(
                    response).nextValue();
            if (!"OK".equals(json.getString("status"))) {
                throw new RuntimeException();
            }

            JSONArray resultArray = json.getJSONArray("results");
            JSONObject result = resultArray.getJSONObject(0);
            JSONArray addresArray = result
                    .getJSONArray("address_components");
            address.setAddress(result.getString("formatted_address"));
            for (int i = 0; i < addresArray.length(); i++) {
                JSONObject addressJson = addresArray
                        .getJSONObject(i);
                JSONArray typeArray = addressJson
                        .getJSONArray("types");
                // Only the first type of each component is compared, so a component listed as
                // "locality", "political" maps to city, but one whose first type is "political" is
                // ignored.
                String type = typeArray.getString(0);
                String longName = addressJson
                        .getString("long_name");
                if ("street_number".equals(type))
                    address.setStreet(longName);
                if ("route".equals(type))
                    address.setRoute(longName);

                if ("sublocality".equals(type))
                    address.setRegion(longName);
                if ("locality".equals(type))
                    address.setCity(longName);

                if ("administrative_area_level_1".equals(type))
                    address.setProvince(longName);

                if ("country".equals(type))
                    address.setCountry(longName);

                if ("postal_code".equals(type))
                    address.setPostalCode(longName);

            }
            return address;
        } catch (Exception ex) {

        }
        throw new RuntimeException();
    }
}
