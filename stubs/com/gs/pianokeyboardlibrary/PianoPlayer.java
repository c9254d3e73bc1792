// Stand-in for the piano keyboard library (not served); the song screen only declares one.
package com.gs.pianokeyboardlibrary;

public class PianoPlayer {
}
