// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// a requested change of the map's view.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
