/*
 * Names shared by the location service and the receivers of its address broadcasts.
 */
package cn.sellazo.mvp.main.mine.community.commit.lbs.constants;

public class LocationConstants {

    public static final String LOCATION_SERVICE="location";
    public static final String ACTION_LOCATION="cn.locationAction";

}
