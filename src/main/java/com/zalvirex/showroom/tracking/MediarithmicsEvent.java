/*
 * Data holder for one tracked event: a name from a fixed enum, a property map that starts empty,
 * and a timestamp. The public $-prefixed fields are what the JSON adapter serialises.
 */
package com.zalvirex.showroom.tracking;

import java.util.HashMap;
import java.util.Map;

public class MediarithmicsEvent {

    public enum EventName {
        $set_user_profile_properties,
        $app_open,
        home_accueil_univers,
        profile_update,
        sale_page_view,
        $item_list_view,
        $item_view,
        $basket_view,
        $transaction_confirmed,
        location,
    }

    public EventName $event_name;

    public Map<String, Object> $properties = new HashMap<>();

    public long $ts;
}
