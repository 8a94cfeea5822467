/*
 * Plain stand-in for the runtime's video capture tool, a program this one does not contain.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
