/* Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of the map's centre and zoom. */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    /** The status after this update; a missing target keeps the current centre. */
    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
    }
}
