/*
 * Renders each path without its PlayerConfig.selectedPath prefix, in one reused primaryField that
 * a(Object,int,boolean) returns for every item.
 */
package ixlaTro;

final class PathItemRenderer implements unnamed.am {

    private unnamed.u primaryField = new unnamed.u("",
            3, 20);
    private unnamed.u secondaryField = new unnamed.u("",
            3, 20);

    PathItemRenderer(PlayerMidlet midlet) {

        unnamed.u.d(true);
        primaryField.c(true);
        primaryField.l(false);
        primaryField.a_11().c(100);
        secondaryField.a_11().a(255);
        primaryField.h(true);
        primaryField.i(true);
    }


    public unnamed.q a(Object obj, int index, boolean selected) {

        // With selectedPath "/music/", the item "/music/a.mp3" shows as "a.mp3". A path shorter
        // than the prefix makes substring throw.
        primaryField.d(((String) obj).substring(PlayerConfig.selectedPath.length()));

        return primaryField;

    }

    public unnamed.q a() {
        secondaryField.i(primaryField.h());

        return secondaryField;
    }
}
