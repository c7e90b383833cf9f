// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map service SDK that cannot be had here:
// the tree only declares a field of this type.
package com.baidu.mapapi.map;

public class Marker {
}
