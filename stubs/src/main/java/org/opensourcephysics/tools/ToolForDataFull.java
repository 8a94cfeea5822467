/*
 * Plain stand-in for the display library's full data tool, a program this one does not contain.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
