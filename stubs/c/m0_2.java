// Stand-in: AndroidX NonNull (shrunk).
package c;

public @interface m0_2 {
}
