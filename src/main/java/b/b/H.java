package b.b;

public @interface H {
}
