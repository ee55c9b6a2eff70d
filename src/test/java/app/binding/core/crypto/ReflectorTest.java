package app.binding.core.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// A method that takes a primitive is found and called with a number.
public class ReflectorTest {
    @Test
    public void callsAMethodTakingAnInt() {
        Character c = Reflector.ReflectorFactory.create(String.class).call("abc", "charAt", 1);

        assertEquals(Character.valueOf('b'), c);
    }
}
