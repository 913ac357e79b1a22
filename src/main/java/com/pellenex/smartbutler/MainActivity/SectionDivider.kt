/*
 * A drawer item with an empty title and a no-op action.
 */
package com.pellenex.smartbutler.MainActivity

class SectionDivider() : DrawerItem("", { })
