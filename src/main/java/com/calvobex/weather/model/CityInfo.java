package com.calvobex.weather.model;

/**
 * Name, coordinates and counts are fixed at construction; only lastUpdated and favorite change.
 */
public class CityInfo {
    private final String name;
    private final double latitude;
    private final double longitude;
    private final int count;
    private final int extra;
    private long lastUpdated;
    private boolean favorite;

    public CityInfo(String name, double longitude, double latitude, int count, int extra) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.count = count;
        this.extra = extra;
    }

    public long getLastUpdated(){
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Equality rests on lastUpdated alone, so cities with the same timestamp are equal. Changing
     * lastUpdated while the object sits in a hash set or map loses the entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CityInfo cityInfo = (CityInfo) o;

        return lastUpdated == cityInfo.lastUpdated;

    }

    public int getCount() {
        return count;
    }

    public int getExtra() {
        return extra;
    }

    /**
     * This is int addition, so it wraps once the sum exceeds Integer.MAX_VALUE.
     */
    public int getTotal(){
        return count + extra;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits, the same way Long.hashCode does, consistent
        // with equals.
        return (int) (lastUpdated ^ (lastUpdated >>> 32));
    }
}
