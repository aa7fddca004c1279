/*
 * AES/CBC/PKCS5Padding encryption of strings to Base64 text and back, with every failure printed
 * and returned as null.
 */
package kr.welmeto.sdk.core.common.util

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptUtil {

  fun aesEncode(str: String, key: String, initVector: String): String? {
    return try {
      // The key bytes are cut or filled with zeros to exactly 16, so AES-128 is always used; the
      // IV is the first 16 characters of initVector, and a shorter string throws and yields null.
      val skeySpec = SecretKeySpec(key.toByteArray().copyOf(16), "AES");
      val iv = IvParameterSpec(initVector.substring(0, 16).toByteArray())

      val cipher = try {
        Cipher.getInstance("AES/CBC/PKCS5Padding")
      } catch (e: Exception) {
        e.printStackTrace()
        return null
      }

      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)

      Base64.encodeToString(
        cipher.doFinal(str.toByteArray()),
        Base64.DEFAULT
      )
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  fun aesDecode(str: String, key: String, initVector: String): String? {
    return try {
      val skeySpec = SecretKeySpec(key.toByteArray().copyOf(16), "AES")
      val iv = IvParameterSpec(initVector.substring(0, 16).toByteArray())
      val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
      // Decoding needs the same key and initVector that aesEncode used; a mismatch typically fails
      // at padding removal, which is caught and gives null.
      String(
        cipher.doFinal(
          Base64.decode(str.toByteArray(), Base64.DEFAULT)
        )
      )
    } catch (ex: Exception) {
      ex.printStackTrace()
      null
    }
  }
}
