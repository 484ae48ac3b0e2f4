/*
 * Subclasses the support FileProvider unchanged, giving this package its own provider.
 */
package com.z1539433181.jxe.utils.choosepictrue;

public class FileProvider extends android.support.v4.content.FileProvider {}
