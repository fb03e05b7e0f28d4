package b.b;

public @interface M {
    int api();
}
