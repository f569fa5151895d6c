/*
 * Holds a version number as two package-private integers, major and minor.
 */
package com.elberen.bt.map;

public class MapVersion
{
	int major;
	int minor;
}
