/*
 * Holds a set of user-facing texts, link addresses and a contact address as one immutable value.
 * Every property has a default, so a caller can supply any subset by named argument and the rest
 * keep the texts below. The data class compares, prints and copies instances by value, so changing
 * one setting means calling copy with that argument rather than mutating.
 */
package com.pelvitec.soundsofplanetsandspace.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its properties, which matters
 * if they are looked up by name through reflection. Because every parameter has a default, Kotlin
 * on the JVM also generates a no-argument constructor.
 */
@Keep
data class RemoteAppConfig(
  val externalLinkMessage: String = "Your about to leave this app and visit an external app or website. Do you want to continue?",
  val privacyPolicyUrl: String = "https://appmaker.example/devotional/privacy.html",
  val tosUrl: String = "https://appmaker.example/devotional/privacy.html",
  val aboutUrl: String = "https://appmaker.example",
  val supportEmail: String = "space-feedback@appmaker.example",
  val howPlantSoundWorksTitle: String = "How does this work?",
  val howPlantSoundWorksDescription: String = "What are these sounds again? Some spacecraft have instruments capable of capturing radio emissions. What you're hearing are the results of scientist's conversion of these radio emissions to sound waves. Instruments on NASA's Voyager, INJUN 1, ISEE 1, and HAWKEYE space probes were used to record the vibrations of different objects in our solar system. \n\nSays NASA:\nThe recorded sounds are the complex interactions of charged electromagnetic particles from the solar wind, ionosphere, and planetary magnetosphere.\n\nDisclaimer:\nSome audios files are modified/created using some patterns to make them sound better.",

  val disableMediaMessage: String = "Sorry, this section is temporarily unavailable",
  val disableNewsMessage: String = "Sorry, this section is temporarily unavailable",
  val disableQuizMessage: String = "Sorry, this section is temporarily unavailable",
  val disableFactsMessage: String = "Sorry, this section is temporarily unavailable",
  
  val clubInvitationDescription: String = "People around the world come together to talk, listen and learn from each other in real-time about space. Limited Invitations only.",
  val clubInvitationDescriptionSubscribers: String = "People around the world come together to talk, listen and learn from each other in real-time about space. Limited Invitations only!",
  
  val premiumActivatedMessage: String = "Premium features are activated. You can visit profile to manage the subscription.\nThanks for your support!\nDon't forget leave us a review on Play Store",
  val premiumScreenMessage: String = "Remove ads and unlock all the features. This contribution also allows us to keep the development of the application alive. Thanks!",
)
