/*
 * A menu command that reorders the playlist in place with a Fisher–Yates shuffle drawn from one
 * shared Random.
 */
package ixlaTro;

import java.util.Random;
import java.util.Vector;

import unnamed.bf;

/**
 * Shuffles the playlist.
 */
final class MoveCommand extends bf {

    private static final Random random = new Random();

    MoveCommand(PlayerMidlet midlet, String title) {
        super(title);
    }

    public void actionPerformed(unnamed.p e) {
        shuffle(AppState.getInstance().getPlaylist());
    }

    static void shuffle(Vector items) {
        // Walks from the last slot down, swapping each with a random slot at or below it; with
        // three items, i=2 picks j in 0..2 and then i=1 picks j in 0..1. Empty and one-item
        // vectors are left as they are.
        for (int i = items.size() - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            Object item = items.elementAt(i);
            items.setElementAt(items.elementAt(j), i);
            items.setElementAt(item, j);
        }
    }
}
