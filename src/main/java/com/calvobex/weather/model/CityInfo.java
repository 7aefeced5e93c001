package com.calvobex.weather.model;

/**
 * Name, coordinates and offsets are fixed at construction; only id and favorite change.
 */
public class CityInfo {
    private final String name;
    private final double latitude;
    private final double longitude;
    private final int rawOffsetHours;
    private final int dstOffsetHours;
    private long id;
    private boolean favorite;

    public CityInfo(String name, double longitude, double latitude, int rawOffsetHours, int dstOffsetHours) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rawOffsetHours = rawOffsetHours;
        this.dstOffsetHours = dstOffsetHours;
    }

    public long getId(){
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
     * Equality rests on id alone, so cities with the same id are equal. Changing
     * id while the object sits in a hash set or map loses the entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CityInfo cityInfo = (CityInfo) o;

        return id == cityInfo.id;

    }

    public int getRawOffsetHours() {
        return rawOffsetHours;
    }

    public int getDstOffsetHours() {
        return dstOffsetHours;
    }

    /**
     * This is int addition, so it wraps once the sum exceeds Integer.MAX_VALUE.
     */
    public int getOffsetHours(){
        return rawOffsetHours + dstOffsetHours;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit timestamp into 32 bits, the same way Long.hashCode does, consistent
        // with equals.
        return (int) (id ^ (id >>> 32));
    }
}
