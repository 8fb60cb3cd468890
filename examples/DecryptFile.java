/*
 * Reads the file named by the first argument and prints what Decrypter returns for its bytes.
 */
import com.milenex.ref.cookrecdessertrus.Decrypter;

import java.nio.file.Files;
import java.nio.file.Paths;

public class DecryptFile {
    public static void main(String[] args) throws Exception {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException; the whole file is read
        // into memory first.
        System.out.println(new Decrypter().decrypt(Files.readAllBytes(Paths.get(args[0]))));
    }
}
