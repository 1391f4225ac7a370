/*
 * Implements the RC4 stream cipher. createRc4State builds a 256-entry permutation from a key, and
 * applyRc4 XORs data with the keystream that permutation generates, updating the state as it goes.
 * rc4Crypt pairs the two with a fixed key and a fresh state on each call, so applying it twice
 * restores the input.
 */
package unnamed;

public class Rc4Util {

    public static byte[] rc4Crypt(byte[] data) {
        byte[] result = null;
        if (null != (data)) {
            Rc4State state = createRc4State("RC4_KEY_PLACEHOLDER");
            if (null != (state)) {
                result = applyRc4(data, state);
            }
        }
        return result;
    }

    public static Rc4State createRc4State(String key) {
        Rc4State rc4State = null;
        if (null != (key)) {
            rc4State = new Rc4State();
            int i, keyIndex, sBoxIndex, temp, k = 0;

            for (i = 0; i < 256; i++) {
                rc4State.sBox[i] = i;
            }
            rc4State.iIndex = 0;
            rc4State.jIndex = 0;
            try {
                // Key scheduling: each position swaps with one chosen from the key character, the
                // current entry and the running index, cycling through the key. An empty key makes
                // charAt throw, and the catch turns that into a null state.
                for (i = 0, sBoxIndex = 0, keyIndex = 0; i < 256; i++) {
                    k = (key.charAt(keyIndex) + rc4State.sBox[i] + sBoxIndex) % 256;
                    temp = rc4State.sBox[i];
                    rc4State.sBox[i] = rc4State.sBox[k];
                    rc4State.sBox[k] = temp;

                    sBoxIndex = k;
                    keyIndex++;
                    keyIndex = keyIndex % key.length();
                }
            } catch (Exception e) {
                rc4State = null;
            }
        }
        return rc4State;
    }

    /**
     * Works in place: the given array is overwritten and returned. iIndex and jIndex are saved so
     * that a later call on the same state continues the keystream instead of restarting it.
     */
    public static byte[] applyRc4(byte[] data, Rc4State rc4State) {
        byte[] result = null;
        if (null != (data) && null != (rc4State)) {
            int iTemp = 0, temp, t, jTemp, k, sBoxIndex = 0;
            iTemp = rc4State.iIndex;
            jTemp = rc4State.jIndex;
            for (sBoxIndex = 0; sBoxIndex < data.length; sBoxIndex++) {
                iTemp = (iTemp + 1) % 256;
                jTemp = (jTemp + rc4State.sBox[iTemp]) % 256;
                temp = rc4State.sBox[iTemp];
                rc4State.sBox[iTemp] = rc4State.sBox[jTemp];
                rc4State.sBox[jTemp] = temp;
                t = (rc4State.sBox[iTemp] + rc4State.sBox[jTemp]) % 256;
                k = rc4State.sBox[t];

                data[sBoxIndex] = (byte) (data[sBoxIndex] ^ k);
            }
            rc4State.iIndex = iTemp;
            rc4State.jIndex = jTemp;
            result = data;
        }
        return result;
    }

    /**
     * Mutable cipher state; after createRc4State, sBox holds a permutation of 0..255.
     */
    public static class Rc4State {

        public int[] sBox = new int[256];
        public int iIndex;
        public int jIndex;
    }
}
