/*
 * Scrambles text with a nibble-based scheme keyed by its first four bytes. encrypt and bencrypt
 * take a string or a byte prefix, and decrypt takes hex digits, but all three run the same steps.
 * The four leading bytes give two keys through byteToByte and are themselves rewritten by
 * hightToLow. Each later byte is XORed with the first key at even positions and the second key at
 * odd ones. Keys use only low nibbles, which hightToLow leaves unchanged, so running the steps on
 * the output rebuilds the same keys and restores the bytes.
 */
package com.zenralio.iserver.api.core.supportLog;

import java.io.UnsupportedEncodingException;

public class Encoding {

	/**
	 * 根据传入的字串，加密
	 * @param text 加密字串
	 * @return 密文
	 */
	public static final String encrypt(String text) {
		// GBK is used, so a Chinese character counts as two bytes toward the four-byte minimum
		// checked below.
		byte[] bytes = (byte[]) null;
		try {
			bytes = text.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (bytes.length < 4) {
			return null;
		}
		byte keys[] = new byte[2];
		byte cryptograph[] = new byte[bytes.length];
		int oddOrEven = 0;
		byte b;
		byte b1;
		byte b2;
		byte b3;
		b = bytes[0];
		b1 = bytes[1];
		b2 = bytes[2];
		b3 = bytes[3];
		keys[0] = byteToByte(b, b1);
		keys[1] = byteToByte(b2, b3);
		cryptograph[0] = hightToLow(b);
		cryptograph[1] = hightToLow(b1);
		cryptograph[2] = hightToLow(b2);
		cryptograph[3] = hightToLow(b3);
		if (bytes.length > 4) {
			for (int i = 4; i < bytes.length; i++) {
				oddOrEven = integerOdd(i);
				if (oddOrEven == 0)
					cryptograph[i] = cryptographToKey(bytes[i], keys[0]);
				else {
					cryptograph[i] = cryptographToKey(bytes[i], keys[1]);
				}
			}
		}
		String newStr = null;
		try {
			newStr = new String(cryptograph, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return newStr;
	}

	/**
	 * 根据传入的字节数组的前 size - 1 个字节，加密
	 * @param bytes 加密字节
	 * @param size 长度（实际使用 size - 1 个字节）
	 * @return 密文
	 */
	public static final String bencrypt(byte[] bytes, int size) {
		// Only bytes[0] to bytes[size - 2] are read, so size must be at least 5 and bytes must
		// hold at least size - 1 entries.
		if (size - 1 < 4) {
			return null;
		}
		byte keys[] = new byte[2];
		byte cryptograph[] = new byte[size - 1];
		int oddOrEven = 0;
		byte b;
		byte b1;
		byte b2;
		byte b3;
		b = bytes[0];
		b1 = bytes[1];
		b2 = bytes[2];
		b3 = bytes[3];
		keys[0] = byteToByte(b, b1);
		keys[1] = byteToByte(b2, b3);
		cryptograph[0] = hightToLow(b);
		cryptograph[1] = hightToLow(b1);
		cryptograph[2] = hightToLow(b2);
		cryptograph[3] = hightToLow(b3);
		if (size - 1 > 4) {
			for (int i = 4; i < size - 1; i++) {
				oddOrEven = integerOdd(i);
				if (oddOrEven == 0)
					cryptograph[i] = cryptographToKey(bytes[i], keys[0]);
				else {
					cryptograph[i] = cryptographToKey(bytes[i], keys[1]);
				}
			}
		}
		String newStr = null;
		try {
			newStr = new String(cryptograph, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return newStr;
	}

	/**
	 * Packs the low nibble of b above the low nibble of b1; for b = 0x3C and b1 = 0x41 the key is
	 * 0xC1.
	 */
	public static byte byteToByte(byte b, byte b1) {
		byte maskLow = 15;
		byte newLow;
		byte low1 = (byte) ((byte) (b & maskLow) << 4);
		byte low2 = (byte) (b1 & maskLow);
		newLow = (byte) (low1 | low2);

		return newLow;
	}

	/**
	 * Keeps the low nibble and XORs it into the high one: for 0x3C the high part is 0x30, the low
	 * nibble doubled is 0xCC, and the result is 0xFC. Applying it twice returns the input.
	 */
	public static byte hightToLow(byte b) {
		byte maskHight = -16;
		byte maskLow = 15;
		byte hight, low;
		hight = (byte) (b & maskHight);
		low = (byte) (b & maskLow);
		low = (byte) ((byte) (low << 4) | low);
		byte temp = (byte) (hight ^ low);
		return temp;
	}

	public static byte cryptographToKey(byte value, byte key) {
		return (byte) (value ^ key);
	}

	private static int integerOdd(int number) {
		if (number % 2 == 0) {
			return 0;
		} else {
			return 1;
		}
	}
	
	/**
	 * 字节数组转大写16进制字符串
	 * @param bytes 字节数组
	 * @return 16进制字符串
	 */
	
	public static final String bytesToHexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer(bytes.length);
		String sTemp;
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
			// "ffffffff"; a single digit such as "a" gets a leading 0 and becomes "0A".
			sTemp = Integer.toHexString(0xFF & bytes[i]);
			if (sTemp.length() < 2) {
				sb.append(0);
			}
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	public static final String decrypt(String str) {
		System.out.println("**********************************" + str.length() + "         " + str);
		// str must hold hex digits, two per byte; fewer than eight digits yield null.
		byte[] bytes = HexString2Bytes(str);
		if (bytes.length < 4) {
			return null;
		}
		byte keys[] = new byte[2];
		byte cryptograph[] = new byte[bytes.length];
		String newStr = "";
		int oddOrEven = 0;
		byte b;
		byte b1;
		byte b2;
		byte b3;
		b = bytes[0];
		b1 = bytes[1];
		b2 = bytes[2];
		b3 = bytes[3];
		keys[0] = byteToByte(b, b1);
		keys[1] = byteToByte(b2, b3);
		cryptograph[0] = hightToLow(b);
		cryptograph[1] = hightToLow(b1);
		cryptograph[2] = hightToLow(b2);
		cryptograph[3] = hightToLow(b3);
		if (bytes.length > 4) {
			for (int i = 4; i < bytes.length; i++) {
				oddOrEven = integerOdd(i);
				if (oddOrEven == 0)
					cryptograph[i] = cryptographToKey(bytes[i], keys[0]);
				else {
					cryptograph[i] = cryptographToKey(bytes[i], keys[1]);
				}
			}
		}
		try {
			// Decoded as UTF-8, while encrypt and bencrypt decode their output as GBK.
			newStr = new String(cryptograph, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return newStr;
	}
	
	public static byte[] HexString2Bytes(String hex) {
		byte[] ret = new byte[hex.length() / 2];
		byte[] chars = hex.getBytes();
		// Each pair of characters becomes one byte, so "3C41" gives 0x3C and 0x41; an odd trailing
		// digit has no partner and leads to an ArrayIndexOutOfBoundsException.
		for (int i = 0; i * 2 < hex.length(); i++) {
			ret[i] = uniteBytes(chars[i * 2], chars[i * 2 + 1]);
		}
		return ret;
	}
	/**
	* 两个16进制字符合成一个字节
	*/
	public static byte uniteBytes(byte highChar, byte lowChar) {
		// Byte.decode parses one hex digit, and a non-hex character throws NumberFormatException.
		// The high digit is shifted up four bits, so the XOR acts as an OR.
		byte high = Byte.decode("0x" +new String(new byte []{highChar}));
		high <<=4;
		byte low =Byte.decode("0x" + new String(new byte []{lowChar}));
		byte ret = (byte)(high^low);
		return ret;
	}

	/**
	 * Prints a sample encrypt result and the decrypt of a fixed hex string.
	 */
	public static void main(String[] args) {
		
		System.out.println(encrypt("<测试内容>" + "123" + "<xyz>"));
		System.out.println(decrypt("FFFFFF6A16FF18FF1F14FF18FF16FF53FF14"));	
	}

}
